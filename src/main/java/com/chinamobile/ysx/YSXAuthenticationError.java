/*
 * Integer authentication result codes: 0 for success and codes from 1001 upward for failures. As
 * interface fields they are implicitly public static final.
 */
package com.chinamobile.ysx;

public interface YSXAuthenticationError
{
    /**验证成功*/
    int YSX_AUTH_ERROR_SUCCESS		    			=			0;
    /**用户不存在*/
    int YSX_AUTH_ERROR_USER_NOT_EXIST                         =       1001;
    /**密码错误*/
    int YSX_AUTH_ERROR_WRONG_PASSWORD                         =       1002;

}
