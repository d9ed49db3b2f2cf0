/*
 * In-memory map from cache key to response object that the manager's request threads share.
 * ConcurrentHashMap rejects null keys and values, so callers must avoid both.
 */
package com.evnovia.discount_business.network.base;

import java.util.concurrent.ConcurrentHashMap;

class NGSNetworkCache {

    private ConcurrentHashMap<String, Object> cache = new ConcurrentHashMap<String, Object>();

    public void cacheValue(String key, Object object){

        cache.put(key, object);

    }

    public void clearAllCache(){
        cache.clear();
    }

    public void clearCacheValue(String key){
        cache.remove(key);
    }

    public Object getCachedValue(String key){
        return cache.get(key);
    }
}
