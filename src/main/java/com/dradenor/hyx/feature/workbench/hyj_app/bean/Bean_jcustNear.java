/*
 * Holds one nearby-customer entry: company, phone, address, distance in metres, coordinates and
 * the customer's name and id. Every field has a non-null default and only a getter, so values
 * other than the defaults reach it only by writing the private fields directly.
 */
package com.dradenor.hyx.feature.workbench.hyj_app.bean;

public class Bean_jcustNear {
    private String company="";//归属人姓名
    private String phone="";//手机号
    private String address="";//客户地址
    private double dis=0.0;//距离 m(米)
    private double lat=0.0;//纬度
    private double lon=0.0;//经度
    private String custName = "";
    private String custId = "";

    public String getCompany() {
        return company;
    }



    public String getPhone() {
        return phone;
    }




    public String getAddress() {
        return address;
    }
    


    public double getDis() {
        return dis;
    }
    


    public double getLat() {
        return lat;
    }
    


    public double getLon() {
        return lon;
    }
    


    public String getCustName() {
        return custName;
    }
    


    public String getCustId() {
        return custId;
    }
    


    /**
     * Wraps every value in single quotes, numbers included, so a distance of 12.5 prints as
     * dis='12.5' and the defaults print as '0.0'.
     */
    @Override
    public String toString() {
        return "Bean_jcustNear{" +
                "company='" + company + '\'' +
                ", phone='" + phone + '\'' +
                ", address='" + address + '\'' +
                ", dis='" + dis + '\'' +
                ", lat='" + lat + '\'' +
                ", lon='" + lon + '\'' +
                ", custName='" + custName + '\'' +
                ", custId='" + custId + '\'' +
                '}';
    }
}
