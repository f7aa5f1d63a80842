/*
 * Response bean nested as status, result, chargedata and a list of price options. Each option
 * holds a price and an addprice as whole ints. Absent JSON fields keep Java defaults.
 */
package com.book.search.goodsearchbook.netbean;

import java.util.List;

/**
 * Recharge options.
 */
public class ChargeBean {
    private int status;
    private ResultBean result;

    public int getStatus() {
        return status;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private ChargedataBean chargedata;

        public ChargedataBean getChargedata() {
            return chargedata;
        }

        public static class ChargedataBean {
            /**
             * Null when the JSON has no data array.
             */
            private List<DataBean> data;

            public List<DataBean> getData() {
                return data;
            }

            public static class DataBean {
                private int price;
                /**
                 * A missing addprice reads as 0.
                 */
                private int addprice;

                /**
                 * Yuan.
                 */
                public int getPrice() {
                    return price;
                }

                public int getAddprice() {
                    return addprice;
                }
            }
        }

        /**
         * VipdataBean has no field of its own; only its nested DataBeanX carries an id and a
         * price, and no field above holds either type.
         */
        public static class VipdataBean {

            public static class DataBeanX {
                private int id;
                private int price;

                public int getId() {
                    return id;
                }

                public int getPrice() {
                    return price;
                }
            }
        }
    }
}
