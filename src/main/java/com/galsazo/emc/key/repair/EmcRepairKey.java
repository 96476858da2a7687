package com.galsazo.emc.key.repair;

/**
 * 维修表
 */
public class EmcRepairKey {

}
