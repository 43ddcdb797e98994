#!/usr/bin/env bash
# Puts the classes of the AARs that Maven copied on the class path, and compiles the app's and the
# AARs' resources with Debian's aapt into target/resources.ap_ and the R classes.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
explode() { # $1 scope folder, $2 where the classes go
  mkdir -p "$2"
  for aar in "$t/aar/$1"/*.aar; do
    [ -e "$aar" ] || continue
    [ "$1" = test ] && [ -e "$t/aar/main/$(basename "$aar")" ] && continue
    d="$t/aar/exploded/$(basename "$aar" .aar)"
    if [ ! -d "$d" ]; then
      a=$(realpath "$aar"); mkdir -p "$d" && (cd "$d" && jar xf "$a")
      # aapt v1 reads neither <id name=".."/> nor format= on android: attrs.
      [ -d "$d/res" ] && find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
        -e 's#<attr[[:space:]]+format="[^"]*"[[:space:]]+(name="android:[^"]*")#<attr \1#g' {} +
    fi
    for jar in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -e "$jar" ] || continue
      j=$(realpath "$jar"); (cd "$2" && unzip -qo "$j" -x 'META-INF/*' 2>/dev/null || true)
    done
    echo "$d"
  done
}
main=$(explode main "$t/classes")
explode test "$t/test-classes" >/dev/null
args=(-S src/main/res)
pkgs=com.kwad.sdk
for d in $main; do
  [ -d "$d/res" ] && args+=(-S "$d/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && pkgs="$pkgs:$pkg"
done
[ -d src/main/assets ] && args+=(-A src/main/assets)
mkdir -p "$t/generated-sources/r"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$t/generated-sources/r" \
  -F "$t/resources.ap_" --extra-packages "$pkgs"
