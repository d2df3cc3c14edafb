/*
 * Switches one screen between content, loading, network-failure, empty-filter, loading-over-list
 * and login-error views, setting each container's visibility from a single state code. The
 * containers are fixed at construction, and null ones are replaced by a detached placeholder so
 * every state can touch all six without null checks. setShowType picks a waiting type, which
 * decides whether setViewShown acts at all and whether state changes drive the loading animation.
 * The animation is started and stopped through posts to a handler, not inline.
 */
package com.garvario.bank.ccb.view.utils;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.garvario.bank.ccb.view.R;

/**
 * 类功能概述：BusinessState State Helper, Control the Show of various business
 * states.
 */
public class BusinessStateHelper{

    /**
     * State codes accepted by setViewShown; any other value is stored in currentState but changes
     * no view.
     */
    public static final int STATE_SUCCESS = 1;
    public static final int STATE_FILTER_FAIL = 2;
    public static final int STATE_NET_FAIL = 3;
    public static final int STATE_NET_FAIL_HAS_LIST = 4;
    public static final int STATE_LOADING = 5;
    public static final int STATE_LOADING_HAS_LIST = 6;
    public static final int STATE_LOGIN_ERROR = 7;

    public final Context context;
    public final View contentContainer;
    public final View loadingContainer;
    public final View networkFailedContainer;
    public final View filterFailedContainer;
    public final View loadingHasListContainer;
    public final View loginErrorContainer;

    /**
     * The last state applied by setViewShown; it is not updated while mIsShow is false.
     */
    public int currentState = STATE_SUCCESS;

    /**
     * Waiting type set by setShowType; only the value 10003 lets dealwithAnimation touch the
     * animation.
     */
    private int mRequestWaitingType = 10000;
    private AnimationDrawable mAnimationeDrawable;
    private ImageView iv_loading = null;
    /**
     * Gates setViewShown. It starts true, so views switch before setShowType is ever called;
     * setShowType(10000) or 10001 clears it, and 10002 sets it.
     */
    private boolean mIsShow = true;

    public BusinessStateHelper(Context context, View contentContainer, View loadingContainer, View networkFailedContainer,
            View filterFailedContainer, View loadingHasListContainer, View loginErrorContainer) {
        this.context = context;

        // One placeholder is shared by every null container. It belongs to no layout, so showing
        // or hiding it has no effect on screen.
        View EMPTY_VIEW = new View(context);

        this.contentContainer = contentContainer == null ? EMPTY_VIEW : contentContainer;
        this.loadingContainer = loadingContainer == null ? EMPTY_VIEW : loadingContainer;
        this.networkFailedContainer = networkFailedContainer == null ? EMPTY_VIEW : networkFailedContainer;
        this.filterFailedContainer = filterFailedContainer == null ? EMPTY_VIEW : filterFailedContainer;
        this.loadingHasListContainer = loadingHasListContainer == null ? EMPTY_VIEW : loadingHasListContainer;
        this.loginErrorContainer = loginErrorContainer == null ? EMPTY_VIEW : loginErrorContainer;
    }

    /**
     * The convenience constructors pass null for the containers they omit, and the main
     * constructor turns each null into the placeholder. For example, the four-view form ends with
     * filter, loading-over-list and login-error all set to the placeholder.
     */
    public BusinessStateHelper(Context context, View contentContainer, View loadingContainer, View networkFailedContainer,
            View filterFailedContainer, View loadingHasListContainer) {

        this(context, contentContainer, loadingContainer, networkFailedContainer, filterFailedContainer,
                loadingHasListContainer, null);
    }

    public BusinessStateHelper(Context context, View contentContainer, View loadingContainer, View networkFailedContainer,
            View loginErrorContainer) {
        this(context, contentContainer, loadingContainer, networkFailedContainer, null, null, loginErrorContainer);
    }

    public BusinessStateHelper(Context context, View contentContainer, View loadingContainer, View networkFailedContainer) {
        this(context, contentContainer, loadingContainer, networkFailedContainer, null, null);
    }

    /**
     * Stores showType and then adjusts mIsShow. 10000 and 10001 turn setViewShown into a no-op,
     * and 10002 turns it on and shows the progress view instead of the image. Any other value
     * keeps the previous mIsShow.
     */
    public void setShowType(int showType) {
        mRequestWaitingType = showType;
        switch (showType) {
        case 10000:
            mIsShow = false;
            break;
        case 10001:
            mIsShow = false;
            break;
        case 10002:

            // A missing loading container was replaced by an empty placeholder, which has no
            // progress_loading. A real loading layout must contain both progress_loading and
            // iv_loading.
            if (loadingContainer.findViewById(R.id.progress_loading) != null) {
                View m = loadingContainer.findViewById(R.id.progress_loading);
                m.setVisibility(View.VISIBLE);
                loadingContainer.findViewById(R.id.iv_loading).setVisibility(View.GONE);
            }
            mIsShow = true;
            break;
        default:
            break;
        }
    }

    /**
     * @Description 处理动画
     */
    private void dealwithAnimation() {
        // 10003: animated waiting type
        if (mRequestWaitingType == 10003 && mAnimationeDrawable != null) {
            // Only STATE_LOADING starts the animation, and the success and network-failure callers
            // stop it. The other states never reach this method, so they leave the animation as it
            // was.
            if (currentState == STATE_LOADING) {
                handler.post(startRunnable);
            } else {
                handler.post(stopRunnable);
            }
        }
    }

    /**
     * new Handler() binds to the Looper of the thread that constructs this helper, so that thread
     * must have a Looper. The runnables then run on that thread on a later turn of its message
     * loop.
     */
    private Handler handler = new Handler();
    private Runnable startRunnable = new Runnable() {

        @Override
        public void run() {
            BusinessStateHelper.this.startAnimation(mAnimationeDrawable);
        }
    };

    private Runnable stopRunnable = new Runnable() {

        @Override
        public void run() {
            BusinessStateHelper.this.stopAnimation(mAnimationeDrawable);

        }
    };

    /**
     * @Description Start animation.
     * @param animationDraw
     */
    protected void startAnimation(AnimationDrawable animationDraw) {
        // A null drawable is ignored, and the isRunning check keeps repeated loading states from
        // restarting it.
        if (animationDraw != null) {
            if (!animationDraw.isRunning()) {
                animationDraw.run();
            }
        }
    }

    /**
     * @Description stop animation.
     * @param animationDraw
     */
    protected void stopAnimation(AnimationDrawable animationDraw) {
        // Stops the drawable only while it runs; null is ignored.
        if (animationDraw != null) {
            if (animationDraw.isRunning()) {
                animationDraw.stop();
            }
        }
    }

    /**
     * @param currentState 需要显示的状态
     * @Description 展示某个view
     */
    public void setViewShown(final int currentState) {

        // While mIsShow is false the call is dropped entirely, neither recording the state nor
        // touching any view.
        if (mIsShow) {
            // The parameter shadows the field, so this. is needed to record the state.
            this.currentState = currentState;
            switch (currentState) {
            case STATE_SUCCESS:// 获取完毕并正确显示
                contentContainer.setVisibility(View.VISIBLE);
                loadingContainer.setVisibility(View.GONE);
                filterFailedContainer.setVisibility(View.GONE);
                networkFailedContainer.setVisibility(View.GONE);
                loadingHasListContainer.setVisibility(View.GONE);
                loginErrorContainer.setVisibility(View.GONE);
                dealwithAnimation();
                break;
            case STATE_FILTER_FAIL:// 获取完毕，并且过滤为空
                contentContainer.setVisibility(View.GONE);
                loadingContainer.setVisibility(View.GONE);
                filterFailedContainer.setVisibility(View.VISIBLE);
                networkFailedContainer.setVisibility(View.GONE);
                loadingHasListContainer.setVisibility(View.GONE);
                loginErrorContainer.setVisibility(View.GONE);
                break;
            case STATE_NET_FAIL:// 网络错误页面
                loadingHasListContainer.setVisibility(View.GONE);
                filterFailedContainer.setVisibility(View.GONE);
                loadingContainer.setVisibility(View.GONE);
                networkFailedContainer.setVisibility(View.VISIBLE);
                contentContainer.setVisibility(View.GONE);
                loginErrorContainer.setVisibility(View.GONE);
                dealwithAnimation();
                break;
            // Keeps the existing list visible and reports the failure with a short toast instead
            // of the failure page.
            case STATE_NET_FAIL_HAS_LIST:// 网络错误但是是已有列表情况
                loadingHasListContainer.setVisibility(View.GONE);
                filterFailedContainer.setVisibility(View.GONE);
                loadingContainer.setVisibility(View.GONE);
                networkFailedContainer.setVisibility(View.GONE);
                Toast.makeText(context, context.getString(R.string.network_failed), Toast.LENGTH_SHORT).show();
                contentContainer.setVisibility(View.VISIBLE);
                loginErrorContainer.setVisibility(View.GONE);
                break;
            case STATE_LOADING:// 加载中。。。
                filterFailedContainer.setVisibility(View.GONE);
                networkFailedContainer.setVisibility(View.GONE);
                loadingContainer.setVisibility(View.VISIBLE);
                loadingHasListContainer.setVisibility(View.GONE);
                contentContainer.setVisibility(View.GONE);
                loginErrorContainer.setVisibility(View.GONE);
                dealwithAnimation();
                break;
            // The only state with two visible containers: the list stays shown while the
            // loading-over-list view appears with it.
            case STATE_LOADING_HAS_LIST:// 加载中，有列表的情况
                filterFailedContainer.setVisibility(View.GONE);
                networkFailedContainer.setVisibility(View.GONE);
                loadingContainer.setVisibility(View.GONE);
                loadingHasListContainer.setVisibility(View.VISIBLE);
                contentContainer.setVisibility(View.VISIBLE);
                loginErrorContainer.setVisibility(View.GONE);
                break;
            case STATE_LOGIN_ERROR:// 登录过期请重新登录
                filterFailedContainer.setVisibility(View.GONE);
                networkFailedContainer.setVisibility(View.GONE);
                loadingContainer.setVisibility(View.GONE);
                loadingHasListContainer.setVisibility(View.GONE);
                contentContainer.setVisibility(View.GONE);
                loginErrorContainer.setVisibility(View.VISIBLE);
                break;
            default:
                break;
            }
        }
    }

}
