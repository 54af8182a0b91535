/*
 * Lazily created singleton that holds at most one BaseBusiness per BusinessEnum in a HashMap;
 * entries are read, replaced or removed by enum.
 */
package com.daldalio.xgjframe.business;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述：业务数据管理类
 */
public class BusinessManager {

    private Map<BusinessEnum,BaseBusiness> businessMap;

    private BusinessManager(){
        businessMap = new HashMap<>();
    }

    private static BusinessManager mManager;
    /**
     * @return 单例
     */
    public synchronized static BusinessManager getInstance() {
        if (mManager == null){
            mManager = new BusinessManager();
        }

        return mManager;
    }


    /**
     * 获取BaseBusiness
     */
    public BaseBusiness getBusiness(BusinessEnum businessEnum){
        // Returns null when nothing is stored for that enum.
        return businessMap.get(businessEnum);
    }

    /**
     *  设置Business数据
     *  business为null时忽略，相同businessEnum的数据会被覆盖
     */
    public void setBusiness(BaseBusiness business){
        // The key is the enum read at this moment; storing a second object with the same enum
        // replaces the first.
        if (business != null)
            businessMap.put(business.getBusinessEnum(),business);
    }

    /**
     * 清除指定业务数据
     */
    public void clearBusiness(BusinessEnum businessEnum){
        businessMap.remove(businessEnum);
    }

    /**
     * 清除全部Business数据
     */
    public void clearAllBusiness(){
        businessMap.clear();
    }

}
