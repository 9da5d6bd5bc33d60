package baselibrary.ui.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.sugar.sugarlibrary.base.BaseIView;
import com.sugar.sugarlibrary.base.presenter.PresenterInjector;

/**
 * Base of the app's dialogs. The content is the subclass's binding view; the window spans the
 * screen width less marginLeft()/marginRight() (px), sits at getGravity() and opens and closes with
 * getAnimationStyle(). A dialog that is also a BaseIView gets its @CreatePresenter presenters. An
 * override of isCancelable() decides whether back and outside taps close it. mDialog is the
 * loading dialog that the subclasses show and hide.
 */
public abstract class BaseDialogFragment extends DialogFragment {
    protected Dialog mDialog;

    protected abstract int getLayoutId();

    protected abstract View getDataBindingView(LayoutInflater inflater, ViewGroup container);

    protected abstract int getAnimationStyle();

    protected abstract int getGravity();

    protected abstract int marginLeft();

    protected abstract int marginRight();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(isCancelable());
        if (this instanceof BaseIView) {
            PresenterInjector.inject((BaseIView) this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return getDataBindingView(inflater, container);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = requireDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.getDecorView().setPadding(marginLeft(), 0, marginRight(), 0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = getGravity();
        params.windowAnimations = getAnimationStyle();
        window.setAttributes(params);
    }

    protected int dp2px(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
