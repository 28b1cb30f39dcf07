package com.rennorex.android.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps an item with a selected flag, for lists that can be edited.
 */
public class SelectBean<T> {

    private T bean;
    /**
     * Starts false, so every newly wrapped item begins unselected.
     */
    private boolean select;

    public SelectBean(T bean) {
        this.bean = bean;
    }

    public T getBean() {
        return bean;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void changeSelect() {
        select = !select;
    }

    public static class Helper {

        /**
         * Wraps every item, unselected, in the order given.
         */
        public static <T> List<SelectBean<T>> wrapper(List<T> list) {
            // A null list yields an empty list, never null. Each item is wrapped as it is, not
            // copied.
            List<SelectBean<T>> result = new ArrayList<>();
            if (list != null) {
                for (T t : list) {
                    result.add(new SelectBean<>(t));
                }
            }
            return result;
        }
    }
}
