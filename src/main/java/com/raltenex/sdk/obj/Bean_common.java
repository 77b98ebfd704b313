/*
 * Groups small value holders used by the UI: Bean_seaRes carries a pool name, id and filter flag
 * and has no setters. Bean_menu pairs a label and icon with an optional click listener, Bean_head
 * holds a title, a type object and a selected flag, and Bean_head1 has no members.
 */
package com.raltenex.sdk.obj;

import android.view.View;

public  class Bean_common {
    /**
     * Fields are set only through the constructors; the no-argument one gives empty strings and a
     * filter value of 0.
     */
    public static class Bean_seaRes {
         private String poolName = "";
         private String poolId = "";
         private int poolFilterOpen = 0;

        public Bean_seaRes() {
            poolName = "";
            poolId = "";
            poolFilterOpen = 0;
        }

        public Bean_seaRes(String poolName, String poolId, int poolFilterOpen) {
            this.poolName = poolName;
            this.poolId = poolId;
            this.poolFilterOpen = poolFilterOpen;
        }

        public String getPoolName() {
            return poolName;
        }

        public String getPoolId() {
            return poolId;
        }

        public int getPoolFilterOpen() {
            return poolFilterOpen;
        }
    }

    // 菜单
    public static class Bean_menu {
         /**
          * Label, icon and listener are fixed at construction; the two shorter constructors leave
          * the listener null, so getOnClickListener can return null.
          */
         private String lable ;
         private int icon;
         private View.OnClickListener onClickListener;
    
        public Bean_menu() {
            lable = "";
            icon = 0;
            onClickListener = null;
        }
    
        public Bean_menu(String lable, int icon) {
            this.lable = lable;
            this.icon = icon;
            onClickListener = null;
        }
    
        public Bean_menu(String lable, int icon, View.OnClickListener onClickListener) {
            this.lable = lable;
            this.icon = icon;
            this.onClickListener = onClickListener;
        }
    
        public String getLable() {
            return lable;
        }
    
        public int getIcon() {
            return icon;
        }
    
        public View.OnClickListener getOnClickListener() {
            return onClickListener;
        }
    
        /**
         * The text form shows icon and label only, not the listener.
         */
        @Override
        public String toString() {
            return "Bean_menu{" +
                    "icon=" + icon +
                    ", lable='" + lable + '\'' +
                    '}';
        }
    }

    public static class Bean_head {
         private String title;
         private Object type;
         /**
          * The only mutable field of Bean_head, starting false; title and type come straight from
          * the constructor without checks.
          */
         private boolean sel = false;

        public Bean_head(String title, Object type) {
            this.title = title;
            this.type = type;
        }

        public String getTitle() {
            return title;
        }

        public Object getType() {
            return type;
        }

        public boolean isSel() {
            return sel;
        }

        public void setSel(boolean sel) {
            this.sel = sel;
        }

    }

    public static class Bean_head1 {

    }
}
