/*
 * Gson target for order and pay replies; status 1 means accepted.
 */
package com.example.universalsdk.Pay.Mapper;

public class OrderMapper {
    private int status;
    private String pay_order_id;

    public int getStatus(){return status;}
    public String getPay_order_id(){return pay_order_id;}
}
