package com.dordanix.galsazo_normal.service;

/**
 * Result of one upload pass, holding the service that ran it.
 */
class UploadResult {
    final RetransmissionService service;
    boolean isSucess;

    UploadResult(RetransmissionService retransmissionService){
        this.service=retransmissionService;

    }
}
