/*
 * Fetches the app list as JSON from the server's /api/applist on the download executor and shows
 * it in a RecyclerView. load runs when the view is created, on each pull to refresh and on every
 * DownloadCompletedEvent, and each run posts a TaskRunner of kind 3 with the list to the main
 * handler. The adapter binds each App's name and a button labelled by its status; a click hands
 * the app's download URL to a TaskRunner of kind 4 on the executor. The fragment is on the event
 * bus from setupViews until onDestroyView.
 */
package app.fragment;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.almanac.android.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telsafen.video.logic.model.App;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import ad.DownloadUtil;
import ad.ItemViewHolder;
import app.Preconditions;
import app.databinding.SwipeScreenBinding;
import app.runtime.TaskRunner;
import app.splash.SplashRunnable;
import bus.EventBus;
import databinding.ItemBinding;
import event.DownloadCompletedEvent;
import tree.ViewHelper;
import views.Binding;
import views.BindingUtils;

/**
 * The swipe tab: the list of apps to download, from the config server, pulled to refresh.
 */
public final class SwipeScreen extends BaseBindingFragment<SwipeScreenBinding> {
    public final AppAdapter appAdapter = new AppAdapter();

    @Override
    public final Binding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        View view = inflater.inflate(R.layout.swipe_screen, container, false);
        return new SwipeScreenBinding((FrameLayout) view,
                (SwipeRefreshLayout) BindingUtils.findChildViewById(view, R.id.refreshLayout),
                (RecyclerView) BindingUtils.findChildViewById(view, R.id.contentView),
                BindingUtils.findChildViewById(view, R.id.loadingView));
    }

    @Override
    public final void initData() {
        load();
    }

    @Override
    public final void setupViews() {
        binding.contentView.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.contentView.setAdapter(appAdapter);
        // A method reference to load, so each pull runs the same fetch again.
        binding.refreshLayout.setOnRefreshListener(this::load);
        ViewHelper.setInsetsListener(binding.swipeToRefresh, new SwipeInsetsListener(this));
        // Registration comes after the adapter is attached, so a reload caused by an event always
        // has a list to fill.
        EventBus.getInstance().register(this);
    }

    @Override
    public void onDestroyView() {
        // Unregistering here stops events from reloading a fragment whose views are gone.
        EventBus.getInstance().unregister(this);
        super.onDestroyView();
    }

    /** A finished download is recorded as installed, which a reload shows. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownloadCompleted(DownloadCompletedEvent event) {
        load();
    }

    /** Fetches the apps on the download executor; TaskRunner kind 3 shows them on the main thread. */
    public void load() {
        ((Executor) DownloadUtil.executorHolder.getValue()).execute(() -> {
            // The list starts empty, so a failed fetch or an empty body still posts a result.
            List<App> apps = new ArrayList<>();
            try {
                HttpURLConnection conn = (HttpURLConnection) new URL(SplashRunnable.server() + "/api/applist").openConnection();
                // Five-second limits on connecting and on each read, so a dead server ends in the
                // catch instead of holding the executor.
                conn.setConnectTimeout(5000);
                conn.setReadTimeout(5000);
                // An HTTP status of 400 or above makes getInputStream throw, which lands in the
                // catch and leaves the list empty.
                String json = Preconditions.readStream(conn.getInputStream());
                conn.disconnect();
                if (json != null) {
                    // The TypeToken keeps the element type List<App> that erasure would otherwise
                    // lose.
                    apps = new Gson().fromJson(json, new TypeToken<List<App>>() {}.getType());
                }
            } catch (Exception e) {
                // Any failure, including a malformed body that Gson rejects, is only logged, and
                // the empty list is still posted.
                Log.e("lytest", "SwipeScreen load throws exception: " + e);
            }
            // Views can be touched only on the main thread, so the result reaches the fragment
            // through the main handler.
            DownloadUtil.mainHandler.getValue().post(new TaskRunner(this, 3, apps));
        });
    }

    /** The apps, each with a button that downloads it, or opens it for install once downloaded. */
    public static final class AppAdapter extends ListAdapter<Object, ItemViewHolder> {
        AppAdapter() {
            // App's DIFF_CALLBACK decides which rows are the same item and whether their contents
            // changed.
            super(App.getDIFF_CALLBACK());
        }

        public void submitApps(List<App> apps) {
            // Submits a fresh copy each time. Later changes to the caller's list then cannot alter
            // what the differ compares, and the differ ignores resubmitting the same list
            // instance.
            submitList(new ArrayList<>(apps));
        }

        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each row inflates the item layout, and ItemBinding gives the holder its name and
            // button views.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item, parent, false);
            return new ItemViewHolder(new ItemBinding(view, (TextView) view.findViewById(R.id.name),
                    (Button) view.findViewById(R.id.button)));
        }

        @Override
        public void onBindViewHolder(ItemViewHolder holder, int position) {
            App app = (App) getItem(position);
            ItemBinding item = (ItemBinding) holder.binding;
            item.name.setText(app.getName());
            // STATUS_INSTALL shows the installed label and every other status the download label.
            // The label is set on every bind because rows are reused.
            item.button.setText(app.getStatus() == App.STATUS_INSTALL ? "已安装" : "下载");
            // The listener is replaced on each bind so that a reused row acts for its current app.
            // The application context is passed, so the task holds no reference to the row's
            // activity.
            item.button.setOnClickListener(view -> ((Executor) DownloadUtil.executorHolder.getValue())
                    .execute(new TaskRunner(app.getDownloadUrl(), 4, view.getContext().getApplicationContext())));
        }
    }
}
