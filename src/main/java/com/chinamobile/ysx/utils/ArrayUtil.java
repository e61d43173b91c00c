/*
 * Splits a flat sequence of longs, given as a List or an array, into rows of a fixed width, and
 * finds where a value first occurs in such a grid. Both splitting methods fill whole rows first
 * and put any remainder into a shorter last row, so the result is ragged when the length is not a
 * multiple of the width.
 */
package com.chinamobile.ysx.utils;

import java.util.Arrays;
import java.util.List;

/**
 * 数组工具类
 */

public class ArrayUtil {


    /**
     * 按照任意阶数封装List成二维数组
     * @param list 原始list
     * @param dimsize 要封装的大小
     * @return
     */
    public static long[][] convertToDimArray(List<Long> list, int dimsize) {
        // Integer division gives the count of full rows, and a dimsize of 0 throws
        // ArithmeticException here. Example: 7 elements with dimsize 3 give 2 full rows, a
        // remainder of 1 and 3 rows in all.
        int onedim = list.size() / dimsize;//几个数组
        int lastcount = list.size() % dimsize;//剩余几个
        int ondimsize = lastcount == 0 ? onedim : onedim + 1;//二维数组的第一维
        long[][] twodim = new long[ondimsize][dimsize];//二维数组
        for (int i = 0; i < onedim; i++) {
            List<Long> sublist = list.subList(i * dimsize, (i + 1) * dimsize);
            long[] inside = new long[dimsize];
            for (int j = 0; j < dimsize; j++) {
                // Unboxing a null element throws NullPointerException.
                inside[j] = sublist.get(j);
            }
            twodim[i] = inside;
        }
        if(lastcount > 0) {
            List<Long> lastlong = list.subList(onedim * dimsize, onedim * dimsize + lastcount);
            long[] lastarr = new long[lastcount];
            for (int k = 0; k < lastarr.length; k++) {
                lastarr[k] = lastlong.get(k);
            }
            // Replaces the width-dimsize row allocated above, so for 7 elements and width 3 the
            // last row holds only the one leftover value.
            twodim[ondimsize-1] = lastarr;
        }
        return twodim;
    }


    /**
     * 查找数据在二维上的index
     * @param array
     * @param element
     * @return
     */
    public static int[] getIndex(long[][] array, long element) {
        // Starts as {0, 0}, so an absent element returns the same result as a hit at the first
        // cell.
        int[] index = new int[2];
        for (int i = 0; i < array.length; i++) {
            long[] col = array[i];
            for (int j = 0; j < col.length; j++) {
                if (element == col[j]) {
                    index[0] = i;
                    index[1] = j;
                    // Rows are scanned in order and each row left to right, so only the first
                    // match counts.
                    return index;
                }
            }
        }
        return index;
    }



    /**
     * 封装数组为二维数组
     * @param array
     * @param dimsize 要封装的数组元素大小
     * @return
     */
    public static  long[][] subArrays(long[] array, int dimsize) {
        int onedim = array.length / dimsize;//几个数组
        int lastcount = array.length % dimsize;//剩余几个
        // Same row layout as convertToDimArray; an empty array gives 0 full rows, no remainder and
        // an empty outer array.
        int ondimsize = lastcount == 0 ? onedim : onedim + 1;//二维数组的第一维
        long[][] twodim = new long[ondimsize][dimsize];
        for (int i = 0; i < onedim; i++) {
            long[] sublist = Arrays.copyOfRange(array, i * dimsize, (i + 1) * dimsize);
            long[] inside = new long[dimsize];
            for (int j = 0; j < dimsize; j++) {
                inside[j] = sublist[j];
            }
            twodim[i] = inside;
        }
        if (lastcount > 0) {
            long[] lastlong = Arrays.copyOfRange(array, onedim * dimsize, onedim * dimsize + lastcount);
            long[] lastarr = new long[lastcount];
            System.arraycopy(lastlong, 0, lastarr, 0, lastarr.length);
            twodim[ondimsize - 1] = lastarr;
        }
        return twodim;
    }
}
