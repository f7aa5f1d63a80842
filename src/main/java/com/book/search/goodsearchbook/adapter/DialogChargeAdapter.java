/*
 * List adapter for charge options. Each row shows a price in yuan and the coin amount at 100 coins
 * per yuan, plus a gift label when the option has a bonus. One position is marked as selected:
 * setSelectedPosition moves the mark and redraws every row, and getSelectedPrice reads the price
 * at that position.
 */
package com.book.search.goodsearchbook.adapter;

import com.book.search.goodsearchbook.R;
import com.book.search.goodsearchbook.customerview.LabelLinearLayout;
import com.book.search.goodsearchbook.netbean.ChargeBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class DialogChargeAdapter extends BaseQuickAdapter {

    /**
     * Starts at 0, so the first option counts as selected before any choice; getSelectedPrice
     * needs more than selectedPosition items, or get throws.
     */
    private int selectedPosition = 0;

    public DialogChargeAdapter() {
        super(R.layout.adapter_dialog_charge_item_layout);
    }

    public void setSelectedPosition(int pos) {
        this.selectedPosition = pos;
        // A full refresh, so both the old and the new selected rows redraw.
        notifyDataSetChanged();
    }

    public String getSelectedPrice() {
        return "" + ((ChargeBean.ResultBean.ChargedataBean.DataBean) getData().get(selectedPosition)).getPrice();
    }

    @Override
    protected void convert(BaseViewHolder holder, Object o) {
        bindChargeItem(holder, (ChargeBean.ResultBean.ChargedataBean.DataBean) o);
    }

    protected void bindChargeItem(BaseViewHolder holder, ChargeBean.ResultBean.ChargedataBean.DataBean bean) {
        if (bean != null) {
            //设置透明度
            holder.itemView.getBackground().setAlpha(64);
            holder.setText(R.id.dialog_charge_item_price, bean.getPrice() + "元");
            // Example: a price of 6 shows 600 coins, and a bonus of 2 shows +200.
            holder.setText(R.id.dialog_charge_item_xiaoshuobi, bean.getPrice() * 100 + "乐币");
            if (bean.getAddprice() > 0) {
                holder.setVisible(R.id.dialog_charge_item_add_xiaoshuobi, true);
                ((LabelLinearLayout) holder.itemView).setLabelText("赠");
                holder.setText(R.id.dialog_charge_item_add_xiaoshuobi, "+" + bean.getAddprice() * 100 + "乐币");
                ((LabelLinearLayout) holder.itemView).setLabelVisual(true);
            } else {
                ((LabelLinearLayout) holder.itemView).setLabelVisual(false);
                holder.setVisible(R.id.dialog_charge_item_add_xiaoshuobi, false);
            }
            // The selected row is marked through the pressed state, so its look comes from the
            // background's pressed appearance.
            if (holder.getAdapterPosition() == selectedPosition) {
                holder.itemView.setPressed(true);
            } else {
                holder.itemView.setPressed(false);
            }
        }
    }
}
