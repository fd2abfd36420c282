/*
 * Gson target for the init reply; only verification_status is read.
 */
package com.example.universalsdk.Mapper;

public class InitMapper {
    private int verification_status;

    public int getVerification_status(){return verification_status;}
}
