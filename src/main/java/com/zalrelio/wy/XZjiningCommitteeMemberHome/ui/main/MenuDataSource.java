/*
 * Lazily built singleton that holds the fixed catalogue of eleven menu entries, each an id code
 * plus a display name. SelectMenuActivity lists these entries as the menus the user can choose
 * from.
 */
package com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.main;

import java.util.ArrayList;

public class MenuDataSource {

    private ArrayList<MenuItemInfo> menuItemInfos;

    private MenuDataSource() {
        menuItemInfos = new ArrayList<>();
        menuItemInfos.add(new MenuItemInfo("JYJS", "站点简介"));
        menuItemInfos.add(new MenuItemInfo("GZZD", "工作制度"));
        menuItemInfos.add(new MenuItemInfo("WYQ", "入驻委员"));
        menuItemInfos.add(new MenuItemInfo("HDYG", "活动发布"));
        menuItemInfos.add(new MenuItemInfo("HDDT", "工作动态"));
        menuItemInfos.add(new MenuItemInfo("QZLY", "群众留言"));
        menuItemInfos.add(new MenuItemInfo("YCXS", "视频会议"));
        menuItemInfos.add(new MenuItemInfo("BDXS", "工作白板"));
        menuItemInfos.add(new MenuItemInfo("GZZ", "全部站点"));
        menuItemInfos.add(new MenuItemInfo("XWZX", "新闻资讯"));
        menuItemInfos.add(new MenuItemInfo("SXZX", "学而书房"));

    }

    public static MenuDataSource getInstance() {
        return MenuDataSourceInstance.instance;
    }

    /**
     * Holder idiom: the instance is created when getInstance first touches this class, and the JVM
     * runs that initialization only once.
     */
    private static class MenuDataSourceInstance {
        private static final MenuDataSource instance = new MenuDataSource();
    }

    /**
     * Returns the live list, not a copy, so setChecked calls made elsewhere on these entries
     * persist on the shared objects across visits.
     */
    public ArrayList<MenuItemInfo> getMenuItemInfos() {
        return menuItemInfos;
    }

}
