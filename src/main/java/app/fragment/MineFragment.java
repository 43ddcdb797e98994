/*
 * Builds and fills the profile screen. inflateBinding inflates the layout and checks each required
 * child view; setupViews, which needs the binding to exist, then shows an avatar and nickname
 * chosen by a stored index, a stored numeric ID and the installed version name, and wires the
 * version and clear-cache rows to listeners. The index and ID are created at random on first use
 * and saved in AppPrefs, so later visits show the same values. onResume recomputes the cache size
 * each time the fragment returns to the foreground.
 */
package app.fragment;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.almanac.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

import ad.AppPrefs;

import app.splash.UpdateClickListener;

import views.Binding;
import views.BindingUtils;

import databinding.MineBinding;

import java.util.Random;

public final class MineFragment extends BaseBindingFragment<MineBinding> {

    /**
     * Holds four entries, one per avatar drawable. setupViews picks the entry at the stored index
     * in 0..3, so this array and the switch below must keep the same length and order.
     */
    public static final String[] nicknames = new String[] {
            "\u6d45\u964c\u521d\u5fc3\u3002",
            "\u256d\u30a1\u5fc6\u56de\u79cb\u7476\u604b",
            "\u5fc6\u633d\u9752\u7b19\u5c3d",
            "\u3074\u574f\u813e\u6eca\u221e",
    };

    @Override
    public final Binding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false, so the caller decides where the view goes. The root itself must
        // be a NestedScrollView for the cast when the binding is built.
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        // Every required view is looked up in turn; the first missing one is reported.
        int missingId = R.id.avatar;
        CircleImageView avatar = (CircleImageView) BindingUtils.findChildViewById(view, R.id.avatar);
        if (avatar != null) {
            // cacheArrow and the other lookups whose result is not stored only confirm that the
            // view exists; they are not passed to MineBinding.
            missingId = R.id.cacheArrow;
            if ((TextView) BindingUtils.findChildViewById(view, R.id.cacheArrow) != null) {
                missingId = R.id.cacheSize;
                TextView cacheSize = (TextView) BindingUtils.findChildViewById(view, R.id.cacheSize);
                if (cacheSize != null) {
                    missingId = R.id.clearCache;
                    ConstraintLayout clearCache = (ConstraintLayout) BindingUtils.findChildViewById(view, R.id.clearCache);
                    if (clearCache != null) {
                        missingId = R.id.clearCacheImage;
                        if ((ImageView) BindingUtils.findChildViewById(view, R.id.clearCacheImage) != null) {
                            missingId = R.id.description;
                            if ((TextView) BindingUtils.findChildViewById(view, R.id.description) != null) {
                                missingId = R.id.id;
                                TextView id = (TextView) BindingUtils.findChildViewById(view, R.id.id);
                                if (id != null) {
                                    missingId = R.id.nickname;
                                    TextView nickname = (TextView) BindingUtils.findChildViewById(view, R.id.nickname);
                                    if (nickname != null) {
                                        missingId = R.id.version;
                                        ConstraintLayout version = (ConstraintLayout) BindingUtils.findChildViewById(view, R.id.version);
                                        if (version != null) {
                                            missingId = R.id.versionArrow;
                                            if ((TextView) BindingUtils.findChildViewById(view, R.id.versionArrow) != null) {
                                                missingId = R.id.versionImage;
                                                if ((ImageView) BindingUtils.findChildViewById(view, R.id.versionImage) != null) {
                                                    missingId = R.id.versionName;
                                                    TextView versionName = (TextView) BindingUtils.findChildViewById(view, R.id.versionName);
                                                    if (versionName != null) {
                                                        // Reached only when all twelve lookups found a view.
                                                        return new MineBinding((NestedScrollView) view, avatar, cacheSize,
                                                                clearCache, id, nickname, version, versionName);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId holds the last ID assigned before the failed lookup. For example, if avatar
        // and cacheArrow exist but cacheSize does not, the message names cacheSize.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initData() {}

    @Override
    public final void setupViews() {
        // -1 marks an index that was never chosen. nextInt(4) yields 0..3, which matches the four
        // switch cases and the four nicknames, and saving it keeps the same profile on every later
        // visit.
        int index = AppPrefs.getPreferences().getInt("personal_index", -1);
        if (index == -1) {
            index = new Random().nextInt(4);
            AppPrefs.getPreferences().edit().putInt("personal_index", index).apply();
        }
        int id = AppPrefs.getPreferences().getInt("id", -1);
        if (id == -1) {
            // Yields 0..999,999,999 and never -1, so a saved ID is not regenerated on the next
            // visit.
            id = new Random().nextInt(1000000000);
            AppPrefs.getPreferences().edit().putInt("id", id).apply();
        }
        // Stays 0 only if index is outside 0..3, which the generator above cannot produce.
        int resId = 0;
        switch (index) {
            case 0:
                resId = R.drawable.profile_image_one;
                break;
            case 1:
                resId = R.drawable.profile_image_two;
                break;
            case 2:
                resId = R.drawable.profile_image_three;
                break;
            case 3:
                resId = R.drawable.profile_image_four;
                break;
        }

        binding.avatar.setImageResource(resId);
        binding.nickname.setText(nicknames[index]);
        // For example, a stored id of 42 displays as ID:42.
        binding.id.setText("ID:" + id);
        String version = null;
        Context context = requireContext();
        String packageName = requireContext().getPackageName();
        PackageInfo info;
        try {
            // Flag 0 requests no extra package details; only versionName is read.
            info = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            // The app looks up its own package, so the checked exception is rethrown unchecked
            // rather than handled. Throwing the returned value tells the compiler that this branch
            // ends here.
            throw sneakyThrow(e);
        }
        if (info != null) {
            version = info.versionName;
        }
        // If info is null, version stays null and is passed to setText as is.
        binding.versionName.setText(version);
        binding.version.setOnClickListener(new UpdateClickListener(4));
        binding.clearCache.setOnClickListener(new com.google.android.material.datepicker.ActionClickListener(6, this));
    }

    @Override
    public final void onResume() {
        super.onResume();
        Context context = requireContext();
        // Recomputed on every resume rather than once in setupViews, so the label reflects the
        // cache whenever the user comes back to this screen.
        binding.cacheSize.setText(BindingUtils.formatCacheSize(com.bumptech.glide.ContextUtils.getCacheSize(context)));
    }

    // Propagates a checked exception without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic types are erased, so this cast is not checked at runtime and the original
        // checked exception is thrown unchanged. The RuntimeException return type is never
        // actually produced.
        throw (T) thrown;
    }
}
