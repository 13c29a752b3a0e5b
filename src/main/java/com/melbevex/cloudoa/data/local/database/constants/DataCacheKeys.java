/*
 * Key names for rows kept in the local data cache table.
 */
package com.melbevex.cloudoa.data.local.database.constants;

/**
 * 数据缓存键值对
 */
public class DataCacheKeys {

    public static final String OA_CATEGORY_LIST = "getCategoryList";
}
