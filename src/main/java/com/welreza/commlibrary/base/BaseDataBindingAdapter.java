package com.welreza.commlibrary.base;

import android.a.g;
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
        g binding=  android.a.e_2.a(mLayoutInflater,layoutResId,parent,false);
        View view;
        if (binding == null) {
            view = super.getItemView(layoutResId, parent);
        } else{
            view= binding.e();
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
            holder.getDataBinding().a(getBindingVariable(), item);
            holder.getDataBinding().a();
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
        // The cast only works if the holder created by the base class is this ViewHolder type.
        // Otherwise it throws ClassCastException.
        return (ViewHolder) createBaseViewHolder(parent, this.getLayoutId());
    }


    /******************************** ViewHolder ******************************/

    public static class ViewHolder extends BaseViewHolder {

        public ViewHolder(View view) {
            super(view);
        }


        /**
         * @return This Binding object.
         */
        public g getDataBinding() {
            return (g) getConvertView().getTag(R.id.BaseQuickAdapter_databinding_support);
        }

    }
}
