package com.cyvonia.galsazo.emc.service.carInfo;

import com.cyvonia.galsazo.emc.bean.carInfo.EmcCarInfoBean;
import com.cyvonia.galsazo.emc.key.carInfo.EmcCarInfoSelectKey;
import com.cyvonia.galsazo.emc.util.Pagination;

import java.util.List;

/**
 * Cars are keyed by guid and can be bound to a driver. The driver lookup returns a list, so one
 * driver guid may match several cars.
 */
public interface EmcCarInfoServiceI {
    /**
     * 查询
     * @param key
     * @return
     */
    Pagination<EmcCarInfoBean> selectCarInfoBeans(EmcCarInfoSelectKey key);
    /**
     * 保存
     * @param carInfo
     * @return
     */
    boolean addCarInfo(EmcCarInfoBean carInfo);

    /**
     * 删除车辆
     * @param guid
     */
    boolean deleteCarInfoByGuid(String guid);

    /**
     * 查询车辆
     * @param guid
     * @return
     */
    EmcCarInfoBean findByGuid(String guid);

    /**
     * 修改车辆
     * @param car
     * @return
     */
    boolean updateCarInfo(EmcCarInfoBean car);

    /**
     * 根据司机guid删除绑定的车辆
     * @param driverGuid
     * @return
     */
    boolean  deleteByDriverGuid(String driverGuid);

    /**
     * 根据司机guid查询绑定的车辆
     * @param driverGuid
     * @return
     */
    List<EmcCarInfoBean> findByDriverGuid(String driverGuid);
}
