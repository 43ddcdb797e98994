package com.telsafen.video.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.splash.BaseBindingActivity;
import app.splash.ExitClickListener;

import com.almanac.android.R;

import binding.ViewBinding;
import binding.ViewBindings;

import databinding.ActivityContentBinding;

public final class ContentActivity extends BaseBindingActivity {

    @Override
    public final ViewBinding createBinding() {
        // Inflated without a parent. id always holds the view currently being looked up, so a
        // failure reports the right resource.
        View view = getLayoutInflater().inflate(R.layout.activity_content, null, false);
        int id = R.id.back;
        ImageView back = (ImageView) ViewBindings.findChildViewById(view, R.id.back);
        if (back != null) {
            id = R.id.progressBar;
            // The progress bar must exist, but it is not kept in the binding.
            if ((ProgressBar) ViewBindings.findChildViewById(view, R.id.progressBar) != null) {
                id = R.id.refresh;
                TextView refresh = (TextView) ViewBindings.findChildViewById(view, R.id.refresh);
                if (refresh != null) {
                    // The title is looked up with an id from com.kwad.sdk.R, not the app's own R.
                    id = com.kwad.sdk.R.id.title;
                    TextView title = (TextView) ViewBindings.findChildViewById(view, com.kwad.sdk.R.id.title);
                    if (title != null) {
                        return new ActivityContentBinding((LinearLayout) view, back, refresh, title);
                    }
                }
            }
        }
        // Reached on the first missing view. Its id is still in id, so the exception names that
        // resource.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initViews() {

    }

    /**
     * The title text comes from the "title" intent extra. The back button uses mode 0 and refresh
     * uses mode 1 of ExitClickListener.
     */
    @Override
    public final void initListeners() {
        ((ActivityContentBinding) getBinding()).title.setText(getIntent().getCharSequenceExtra("title"));

        ((ActivityContentBinding) getBinding()).back.setOnClickListener(new ExitClickListener(this, 0));
        ((ActivityContentBinding) getBinding()).refresh.setOnClickListener(new ExitClickListener(this, 1));
    }

    public static final int DEFAULT_MODE = 0;
}
