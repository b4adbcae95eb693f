/*
 * Each subclass supplies a layout id, a BR variable id and an initView step, and onCreate runs
 * them in a fixed order. It inflates and sets the content view through data binding, finds the
 * view model class from the generic arguments, gets it from a ViewModelProvider, binds it as the
 * layout variable, then calls initView. Navigation and toast helpers are shared by all activities.
 */
package com.example.lib_base.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.example.lib_base.viewModel.BaseViewModel;
import com.hjq.toast.ToastUtils;

import java.lang.reflect.ParameterizedType;

/**
 * Base of every activity: binds initLayout(), makes the view model named by the second type
 * argument and hands it to the layout under initBR().
 */
public abstract class BaseMvvmActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends AppCompatActivity {

    protected V binding;
    protected VM viewModel;
    protected Context mContext;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        binding = DataBindingUtil.setContentView(this, initLayout());
        // The loop climbs from the runtime class to the first parameterized superclass. For
        // LoginActivity extends BaseMvvmActivity<ActivityLoginBinding, LoginViewModel> the first
        // step matches and argument index 1 yields LoginViewModel.
        Class<?> cls = getClass();
        while (!(cls.getGenericSuperclass() instanceof ParameterizedType)) cls = cls.getSuperclass();
        Class<VM> vmClass = (Class<VM>) ((ParameterizedType) cls.getGenericSuperclass()).getActualTypeArguments()[1];
        // A provider scoped to this activity returns the same view model after a configuration
        // change instead of a fresh one.
        viewModel = new ViewModelProvider(this).get(vmClass);
        // initBR must be the id of the layout's variable, such as BR.data (1), or the view model
        // is never bound.
        binding.setVariable(initBR(), viewModel);
        // Without a lifecycle owner, LiveData used in binding expressions would not refresh the
        // views.
        binding.setLifecycleOwner(this);
        // initView runs last, so binding and viewModel are both set when it is called.
        initView();
    }

    protected abstract int initLayout();

    protected abstract int initBR();

    protected abstract void initView();

    public void navigateTo(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void navigateToWithBundle(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public void showToast(String msg) {
        ToastUtils.show(msg);
    }

    /**
     * Usable from a worker thread, because the toast is posted to the main thread.
     */
    public void showToastSync(String msg) {
        runOnUiThread(() -> ToastUtils.show(msg));
    }
}
