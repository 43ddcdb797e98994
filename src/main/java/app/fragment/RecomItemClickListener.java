/*
 * Handles taps on the recommendation screen by starting ContentActivity with a title extra. The
 * action code passed in by RecomFragment picks where the title comes from. Code 0 uses a fixed
 * string; codes 1 through 9, and any other value, each read one row's text view from the
 * fragment's binding at the moment of the tap.
 */
package app.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.telsafen.video.ui.activity.ContentActivity;

// Opens ContentActivity with the title of the tapped item.
public final class RecomItemClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; any value outside 0..9 takes the default branch.
     */
    public final int action;
    /**
     * Held so that onClick can reach both the context and the binding, so the fragment must still
     * be attached when a tap arrives.
     */
    public final RecomFragment fragment;

    public RecomItemClickListener(RecomFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                // requireContext throws IllegalStateException if the fragment is no longer
                // attached to a context.
                Context context = fragment.requireContext();
                Intent intent = new Intent(context, ContentActivity.class);
                // The cast selects the putExtra overload that takes a CharSequence, the same type
                // the other branches pass, so ContentActivity always receives the title as one
                // type.
                intent.putExtra("title", (CharSequence) "\u6027\u6b32\u65fa\u76db\u672a\u4ea1\u4eba");
                context.startActivity(intent);
                return;
            }
            case 1: {
                Context context = fragment.requireContext();
                // The text is read at tap time, so if a label changed after setupViews, the new
                // label is the one sent.
                CharSequence text = fragment.binding.tenText.getText();
                Intent intent = new Intent(context, ContentActivity.class);
                intent.putExtra("title", text);
                context.startActivity(intent);
                return;
            }
            case 2: {
                Context context = fragment.requireContext();
                // Code 2 belongs to row one; for rows one through nine, each code is one more than
                // the row number.
                CharSequence text = fragment.binding.oneText.getText();
                Intent intent = new Intent(context, ContentActivity.class);
                intent.putExtra("title", text);
                context.startActivity(intent);
                return;
            }
            case 3: {
                Context context = fragment.requireContext();
                CharSequence text = fragment.binding.twoText.getText();
                Intent intent = new Intent(context, ContentActivity.class);
                intent.putExtra("title", text);
                context.startActivity(intent);
                return;
            }
            case 4: {
                Context context = fragment.requireContext();
                CharSequence text = fragment.binding.threeText.getText();
                Intent intent = new Intent(context, ContentActivity.class);
                intent.putExtra("title", text);
                context.startActivity(intent);
                return;
            }
            case 5: {
                Context context = fragment.requireContext();
                CharSequence text = fragment.binding.fourText.getText();
                Intent intent = new Intent(context, ContentActivity.class);
                intent.putExtra("title", text);
                context.startActivity(intent);
                return;
            }
            case 6: {
                Context context = fragment.requireContext();
                CharSequence text = fragment.binding.fiveText.getText();
                Intent intent = new Intent(context, ContentActivity.class);
                intent.putExtra("title", text);
                context.startActivity(intent);
                return;
            }
            case 7: {
                Context context = fragment.requireContext();
                CharSequence text = fragment.binding.sixText.getText();
                Intent intent = new Intent(context, ContentActivity.class);
                intent.putExtra("title", text);
                context.startActivity(intent);
                return;
            }
            case 8: {
                Context context = fragment.requireContext();
                CharSequence text = fragment.binding.sevenText.getText();
                Intent intent = new Intent(context, ContentActivity.class);
                intent.putExtra("title", text);
                context.startActivity(intent);
                return;
            }
            case 9: {
                Context context = fragment.requireContext();
                CharSequence text = fragment.binding.eightText.getText();
                Intent intent = new Intent(context, ContentActivity.class);
                intent.putExtra("title", text);
                context.startActivity(intent);
                return;
            }
            // Catches code 10, which RecomFragment gives to row nine, as well as any unexpected
            // code.
            default: {
                Context context = fragment.requireContext();
                CharSequence text = fragment.binding.nineText.getText();
                Intent intent = new Intent(context, ContentActivity.class);
                intent.putExtra("title", text);
                context.startActivity(intent);
                return;
            }
        }
    }
}
