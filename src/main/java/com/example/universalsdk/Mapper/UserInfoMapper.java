/*
 * Gson fills status, return_msg and id from matching JSON keys; setId overrides the id.
 */
package com.example.universalsdk.Mapper;

public class UserInfoMapper {
    private int status;
    private String return_msg, id;

    public int getStatus(){return status;}
    public String getReturn_msg(){return return_msg;}
    public String getId(){return id;}
    public void setId(String id){this.id = id;}
}
