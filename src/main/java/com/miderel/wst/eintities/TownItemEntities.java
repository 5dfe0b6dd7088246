package com.miderel.wst.eintities;

/**
 * 小镇子项
 */
public class TownItemEntities {
}
