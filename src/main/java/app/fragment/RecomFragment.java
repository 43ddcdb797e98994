/*
 * Builds a recommendations screen made of a header image and ten labelled rows. inflateBinding
 * inflates the layout and looks up all twenty-one child views, failing with the resource name of
 * the first one that is absent. setupViews then gives the header and each row its own
 * RecomItemClickListener. That listener reads the row's text view from this fragment's binding
 * when tapped, so each row's LinearLayout and its paired TextView are used together.
 */
package app.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.almanac.android.R;
import com.telsafen.video.ui.view.CustomImageView;

import views.Binding;
import views.BindingUtils;

import databinding.RecomBinding;

/**
 * RecomItemClickListener reads this fragment's binding field directly, so the text-view fields it
 * names must stay in RecomBinding.
 */
public final class RecomFragment extends BaseBindingFragment<RecomBinding> {

    @Override
    public final Binding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        // Not attached to container here. The root must be a NestedScrollView for the cast when
        // RecomBinding is built.
        View view = inflater.inflate(R.layout.fragment_recom, container, false);
        // Every required view is looked up in turn; the first missing one is reported.
        int missingId = R.id.eight;
        // Lookups run in alphabetical order of ID name, so if several views are missing, the error
        // names the first one alphabetically; for example, four is reported before two.
        LinearLayout eight = (LinearLayout) BindingUtils.findChildViewById(view, R.id.eight);
        if (eight != null) {
            missingId = R.id.eightText;
            TextView eightText = (TextView) BindingUtils.findChildViewById(view, R.id.eightText);
            if (eightText != null) {
                missingId = R.id.five;
                LinearLayout five = (LinearLayout) BindingUtils.findChildViewById(view, R.id.five);
                if (five != null) {
                    missingId = R.id.fiveText;
                    TextView fiveText = (TextView) BindingUtils.findChildViewById(view, R.id.fiveText);
                    if (fiveText != null) {
                        missingId = R.id.four;
                        LinearLayout four = (LinearLayout) BindingUtils.findChildViewById(view, R.id.four);
                        if (four != null) {
                            missingId = R.id.fourText;
                            TextView fourText = (TextView) BindingUtils.findChildViewById(view, R.id.fourText);
                            if (fourText != null) {
                                missingId = R.id.header;
                                // header is a CustomImageView, not a LinearLayout. If a view of
                                // another type sits under this ID, the explicit cast throws
                                // ClassCastException instead of leading to the missing-view error.
                                CustomImageView header = (CustomImageView) BindingUtils.findChildViewById(view, R.id.header);
                                if (header != null) {
                                    missingId = R.id.nine;
                                    LinearLayout nine = (LinearLayout) BindingUtils.findChildViewById(view, R.id.nine);
                                    if (nine != null) {
                                        missingId = R.id.nineText;
                                        TextView nineText = (TextView) BindingUtils.findChildViewById(view, R.id.nineText);
                                        if (nineText != null) {
                                            missingId = R.id.one;
                                            LinearLayout one = (LinearLayout) BindingUtils.findChildViewById(view, R.id.one);
                                            if (one != null) {
                                                missingId = R.id.oneText;
                                                TextView oneText = (TextView) BindingUtils.findChildViewById(view, R.id.oneText);
                                                if (oneText != null) {
                                                    missingId = R.id.seven;
                                                    LinearLayout seven = (LinearLayout) BindingUtils.findChildViewById(view, R.id.seven);
                                                    if (seven != null) {
                                                        missingId = R.id.sevenText;
                                                        TextView sevenText = (TextView) BindingUtils.findChildViewById(view, R.id.sevenText);
                                                        if (sevenText != null) {
                                                            missingId = R.id.six;
                                                            LinearLayout six = (LinearLayout) BindingUtils.findChildViewById(view, R.id.six);
                                                            if (six != null) {
                                                                missingId = R.id.sixText;
                                                                TextView sixText = (TextView) BindingUtils.findChildViewById(view, R.id.sixText);
                                                                if (sixText != null) {
                                                                    missingId = R.id.ten;
                                                                    LinearLayout ten = (LinearLayout) BindingUtils.findChildViewById(view, R.id.ten);
                                                                    if (ten != null) {
                                                                        missingId = R.id.tenText;
                                                                        TextView tenText = (TextView) BindingUtils.findChildViewById(view, R.id.tenText);
                                                                        if (tenText != null) {
                                                                            missingId = R.id.three;
                                                                            LinearLayout three = (LinearLayout) BindingUtils.findChildViewById(view, R.id.three);
                                                                            if (three != null) {
                                                                                missingId = R.id.threeText;
                                                                                TextView threeText = (TextView) BindingUtils.findChildViewById(view, R.id.threeText);
                                                                                if (threeText != null) {
                                                                                    missingId = R.id.two;
                                                                                    LinearLayout two = (LinearLayout) BindingUtils.findChildViewById(view, R.id.two);
                                                                                    if (two != null) {
                                                                                        missingId = R.id.twoText;
                                                                                        TextView twoText = (TextView) BindingUtils.findChildViewById(view, R.id.twoText);
                                                                                        if (twoText != null) {
                                                                                            // Arguments follow RecomBinding's constructor order,
                                                                                            // which pairs each row with its text view. Swapping
                                                                                            // two arguments of the same type would still compile
                                                                                            // but would wire the wrong views.
                                                                                            return new RecomBinding((NestedScrollView) view,
                                                                                                    eight, eightText, five, fiveText, four,
                                                                                                    fourText, header, nine, nineText, one,
                                                                                                    oneText, seven, sevenText, six, sixText,
                                                                                                    ten, tenText, three, threeText,
                                                                                                    two, twoText);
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
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Resources.getResourceName returns the package:type/entry form, so the message identifies
        // the missing view by its layout ID.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Nothing to load; the screen is built entirely from the layout and the listeners set in
     * setupViews.
     */
    @Override
    public final void initData() {}

    @Override
    public final void setupViews() {
        // Action codes are not row numbers: the header uses 0, rows one through nine use 2 through
        // 10, and row ten uses 1. In RecomItemClickListener, code 1 reads tenText and code 10
        // falls to the default branch, which reads nineText, so each row opens with its own label.
        binding.header.setOnClickListener(new RecomItemClickListener(this, 0));
        binding.one.setOnClickListener(new RecomItemClickListener(this, 2));
        binding.two.setOnClickListener(new RecomItemClickListener(this, 3));
        binding.three.setOnClickListener(new RecomItemClickListener(this, 4));
        binding.four.setOnClickListener(new RecomItemClickListener(this, 5));
        binding.five.setOnClickListener(new RecomItemClickListener(this, 6));
        binding.six.setOnClickListener(new RecomItemClickListener(this, 7));
        binding.seven.setOnClickListener(new RecomItemClickListener(this, 8));
        binding.eight.setOnClickListener(new RecomItemClickListener(this, 9));
        binding.nine.setOnClickListener(new RecomItemClickListener(this, 10));
        // Row ten takes code 1 because 1 is the case that reads tenText. Giving it 11 instead
        // would reach the default branch and send nineText's label.
        binding.ten.setOnClickListener(new RecomItemClickListener(this, 1));
    }
}
