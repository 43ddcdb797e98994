package databinding;

import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The views of fragment_mine.
 */
public final class MineBinding implements views.Binding {
    public final NestedScrollView root;
    public final CircleImageView avatar;
    public final TextView cacheSize;
    public final ConstraintLayout clearCache;
    public final TextView id;
    public final TextView nickname;
    public final ConstraintLayout version;
    public final TextView versionName;

    public MineBinding(NestedScrollView root, CircleImageView avatar, TextView cacheSize, ConstraintLayout clearCache, TextView id, TextView nickname, ConstraintLayout version, TextView versionName) {
        this.root = root;
        this.avatar = avatar;
        this.cacheSize = cacheSize;
        this.clearCache = clearCache;
        this.id = id;
        this.nickname = nickname;
        this.version = version;
        this.versionName = versionName;
    }

    @Override
    public NestedScrollView getRoot() {
        return root;
    }
}
