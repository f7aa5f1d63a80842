package com.welreza.commlibrary.base;

import android.databinding.ViewDataBinding;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welreza.commlibrary.R;

/**
 * The layout id handed to the base class is -1. The real layout comes from getLayoutId() in
 * createBindingViewHolder.
 */
public abstract class BaseDataBindingAdapter<T> extends BaseQuickAdapter {

    public Context context;

    public BaseDataBindingAdapter(Context context) {
        super(-1);
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public LayoutInflater inflater;


    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        // A null result means the layout has no data binding. Such views get plain inflation and
        // no tag, so getDataBinding() later returns null.
        ViewDataBinding binding=  android.databinding.DataBindingUtil.inflate(mLayoutInflater,layoutResId,parent,false);
        View view;
        if (binding == null) {
            view = super.getItemView(layoutResId, parent);
        } else{
            view= binding.getRoot();
            // The tag key here must match the one in ViewHolder.getDataBinding().
            view.setTag(R.id.BaseQuickAdapter_databinding_support,binding);
        }
        return view;
    }


    /**
     * Layout id for this adapter
     *
     * @return layout id
     */
    public abstract int getLayoutId();


    /**
     * BR value for this adapter
     *
     * @return BR value
     */
    public abstract int getBindingVariable();


    /**
     * Binds the item to the holder's binding when a binding variable is set.
     *
     * @param holder holder
     * @param item   data item
     */
    protected void bindItem(ViewHolder holder, T item) {
        // Zero means no binding variable, and the item is not bound. A non-zero value requires a
        // data-binding layout, or getDataBinding() is null.
        if (getBindingVariable() != 0) {
            holder.getDataBinding().setVariable(getBindingVariable(), item);
            holder.getDataBinding().executePendingBindings();
        }
    }


    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        bindItem((ViewHolder) holder, (T) item);
    }


    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBindingViewHolder(parent, viewType);
    }


    protected ViewHolder createBindingViewHolder(ViewGroup parent, int viewType) {
        // Built here, as the base class would make a plain BaseViewHolder for this raw subclass.
        return new ViewHolder(getItemView(this.getLayoutId(), parent));
    }


    /******************************** ViewHolder ******************************/

    public static class ViewHolder extends BaseViewHolder {

        public ViewHolder(View view) {
            super(view);
        }


        /**
         * @return This Binding object.
         */
        public ViewDataBinding getDataBinding() {
            return (ViewDataBinding) getConvertView().getTag(R.id.BaseQuickAdapter_databinding_support);
        }

    }
}
