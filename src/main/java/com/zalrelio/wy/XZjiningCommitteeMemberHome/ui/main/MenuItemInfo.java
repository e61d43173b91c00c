/*
 * Data object for one menu entry, stored as JSON under the MENU preference and shown in the menu
 * grids. Equality and hashing use only menuId and menuName. As a result, an entry parsed back from
 * JSON equals the matching catalogue entry even though it is a different object with its own
 * checked flag, sort and fragment. SelectMenuActivity's contains and remove calls depend on this.
 */
package com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.main;

import androidx.fragment.app.Fragment;

import java.util.Objects;

public class MenuItemInfo {

    private String menuId;
    private String menuName;
    private int menuSort;

    private Fragment mFragment;

    /**
     * Selection flag used only by the selection screen; it takes no part in equality.
     */
    private boolean isChecked=false;

    public MenuItemInfo() {
    }

    public MenuItemInfo(String menuId, String menuName) {
        this.menuId = menuId;
        this.menuName = menuName;
    }

    public MenuItemInfo(String menuId, String menuName, int menuSort, Fragment fragment) {
        this.menuId = menuId;
        this.menuName = menuName;
        this.menuSort = menuSort;
        mFragment = fragment;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getMenuId() {
        return menuId;
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }

    public String getMenuName() {
        return menuName;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public int getMenuSort() {
        return menuSort;
    }

    public void setMenuSort(int menuSort) {
        this.menuSort = menuSort;
    }

    public Fragment getFragment() {
        return mFragment;
    }

    public void setFragment(Fragment fragment) {
        mFragment = fragment;
    }


    /**
     * Two entries are equal when both id and name match; sort, fragment and checked state are
     * ignored.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MenuItemInfo that = (MenuItemInfo) o;
        return menuId.equals(that.menuId) && menuName.equals(that.menuName);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, keeping hash-based collections
        // consistent with equals.
        return Objects.hash(menuId, menuName);
    }
}
