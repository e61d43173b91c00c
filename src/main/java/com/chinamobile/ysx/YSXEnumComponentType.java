/*
 * Kinds of meeting component, in a fixed declaration order that sets each constant's ordinal.
 */
package com.chinamobile.ysx;

public enum YSXEnumComponentType {
    EnumComponentType_Def,
    EnumComponentType_Chat,
    EnumComponentType_FT,
    EnumComponentType_AUDIO,
    EnumComponentType_VIDEO,
    EnumComponentType_AS
}
