/*
 * Nested response with three wrapper levels, so reaching the unit list means null-checking
 * admin_item_response, then items, then item.
 */
package com.zhy.user.ui.home.payment.bean;

import com.zhy.user.framework.base.BaseResponse;

import java.util.List;

/**
 * Payment units of the electricity biller: admin_item_response.items.item.
 */
public class ElectricTypeResponse extends BaseResponse {
    private AdminItemResponseBean admin_item_response;

    public AdminItemResponseBean getAdmin_item_response() {
        return admin_item_response;
    }

    public static class AdminItemResponseBean {
        private ItemsBean items;

        public ItemsBean getItems() {
            return items;
        }
    }

    /**
     * ItemsBean is declared directly in the outer class, not inside AdminItemResponseBean,
     * although it is only reached through it.
     */
    public static class ItemsBean {
        private List<PaymentUnitBean> item;

        public List<PaymentUnitBean> getItem() {
            return item;
        }
    }
}
