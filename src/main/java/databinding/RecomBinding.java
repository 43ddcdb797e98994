package databinding;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import com.telsafen.video.ui.view.CustomImageView;

/**
 * The views of fragment_recom.
 */
public final class RecomBinding implements views.Binding {
    public final NestedScrollView root;
    public final LinearLayout eight;
    public final TextView eightText;
    public final LinearLayout five;
    public final TextView fiveText;
    public final LinearLayout four;
    public final TextView fourText;
    public final CustomImageView header;
    public final LinearLayout nine;
    public final TextView nineText;
    public final LinearLayout one;
    public final TextView oneText;
    public final LinearLayout seven;
    public final TextView sevenText;
    public final LinearLayout six;
    public final TextView sixText;
    public final LinearLayout ten;
    public final TextView tenText;
    public final LinearLayout three;
    public final TextView threeText;
    public final LinearLayout two;
    public final TextView twoText;

    public RecomBinding(NestedScrollView root, LinearLayout eight, TextView eightText, LinearLayout five, TextView fiveText, LinearLayout four, TextView fourText, CustomImageView header, LinearLayout nine, TextView nineText, LinearLayout one, TextView oneText, LinearLayout seven, TextView sevenText, LinearLayout six, TextView sixText, LinearLayout ten, TextView tenText, LinearLayout three, TextView threeText, LinearLayout two, TextView twoText) {
        this.root = root;
        this.eight = eight;
        this.eightText = eightText;
        this.five = five;
        this.fiveText = fiveText;
        this.four = four;
        this.fourText = fourText;
        this.header = header;
        this.nine = nine;
        this.nineText = nineText;
        this.one = one;
        this.oneText = oneText;
        this.seven = seven;
        this.sevenText = sevenText;
        this.six = six;
        this.sixText = sixText;
        this.ten = ten;
        this.tenText = tenText;
        this.three = three;
        this.threeText = threeText;
        this.two = two;
        this.twoText = twoText;
    }

    @Override
    public NestedScrollView getRoot() {
        return root;
    }
}
