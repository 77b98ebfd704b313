/*
 * Carries the result of a login call: a status code and message, token values, account ids, a
 * server time, per-service base URLs in the nested Params, the list of companies, and two storage
 * configurations held in the nested RecordInfo. recordInfo and imgOss are the only fields with
 * setters, so they are attached to the object after it is built.
 */
package com.dradenor.hyx.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 登录(passwordLogin/smsLogin)返回；recordInfo、imgOss 由 getCompanyInfo 的 oss4CallRec、oss4Img 填入
 */
public class LoginResponse {
    /**
     * Defaults to "", so an object that was never filled matches neither status value.
     */
    private String code = "";// _SUCCESS 成功，TIMESTAMP_EXP 时间戳过期
    private String desc = "";
    /**
     * Stored as a string, not a number, so it must be parsed before any arithmetic.
     */
    private String time = "";// 服务器时间，时间戳过期时重新登录用
    private String tokenKey = "";
    private String tokenTime = "";
    private String tfKey = "";// socket 签名用
    private String qfyAcctId = "";
    private boolean pwdNeedUpd;
    private String mainCompanyId = "";// 主公司id
    /**
     * Has no default, so getParams returns null when the response carried no URL block; the other
     * fields start empty instead.
     */
    private Params params;
    /**
     * Starts as an empty list rather than null.
     */
    private List<CompanyBeanResponse> companyBeanResponseList = new ArrayList<>();
    /**
     * Both fields use the same RecordInfo type and are null until their setters run, so code that
     * reads them right after login must handle null.
     */
    private RecordInfo recordInfo;// 通话录音 oss
    private RecordInfo imgOss;// 图片、日志 oss

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public String getTime() {
        return time;
    }

    public String getTokenKey() {
        return tokenKey;
    }

    public String getTokenTime() {
        return tokenTime;
    }

    public String getTfKey() {
        return tfKey;
    }

    public String getQfyAcctId() {
        return qfyAcctId;
    }

    public boolean isPwdNeedUpd() {
        return pwdNeedUpd;
    }

    public String getMainCompanyId() {
        return mainCompanyId;
    }

    public Params getParams() {
        return params;
    }

    public List<CompanyBeanResponse> getCompanyBeanResponseList() {
        return companyBeanResponseList;
    }

    public RecordInfo getRecordInfo() {
        return recordInfo;
    }

    public void setRecordInfo(RecordInfo recordInfo) {
        this.recordInfo = recordInfo;
    }

    public RecordInfo getImgOss() {
        return imgOss;
    }

    public void setImgOss(RecordInfo imgOss) {
        this.imgOss = imgOss;
    }

    /**
     * 各业务服务器地址
     */
    public static class Params {
        /**
         * Every URL here defaults to an empty string, so a service missing from the response
         * yields "" rather than null.
         */
        private String bossMobileUrl = "";
        private String signInUrl = "";
        private String hyxUrl = "";
        private String wageUrl = "";
        private String tfMixUrl = "";
        private String hyxNewUrl = "";
        private String imPriUrl = "";
        private String imGroupUrl = "";
        private String hfwUrl = "";
        private String hyjUrl = "";
        private String hyxQuUrl = "";
        private String hyxQuNewUrl = "";
        private String hyjQuUrl = "";
        private String imMsgDetailUrl = "";

        public String getBossMobileUrl() {
            return bossMobileUrl;
        }

        public String getSignInUrl() {
            return signInUrl;
        }

        public String getHyxUrl() {
            return hyxUrl;
        }

        public String getWageUrl() {
            return wageUrl;
        }

        public String getTfMixUrl() {
            return tfMixUrl;
        }

        public String getHyxNewUrl() {
            return hyxNewUrl;
        }

        public String getImPriUrl() {
            return imPriUrl;
        }

        public String getImGroupUrl() {
            return imGroupUrl;
        }

        public String getHfwUrl() {
            return hfwUrl;
        }

        public String getHyjUrl() {
            return hyjUrl;
        }

        public String getHyxQuUrl() {
            return hyxQuUrl;
        }

        public String getHyxQuNewUrl() {
            return hyxQuNewUrl;
        }

        public String getHyjQuUrl() {
            return hyjQuUrl;
        }

        public String getImMsgDetailUrl() {
            return imMsgDetailUrl;
        }
    }

    /**
     * oss 配置
     */
    public static class RecordInfo {
        /**
         * One type serves both storage configurations: address, bucket, key id, key secret and
         * service code, each read-only and defaulting to an empty string.
         */
        private String recAddr = "";
        private String recBucket = "";
        private String recKeyId = "";
        /**
         * Holds a credential; treat its value as sensitive when logging or serialising this
         * object.
         */
        private String recKeySecret = "";
        private String recServCode = "";

        public String getRecAddr() {
            return recAddr;
        }

        public String getRecBucket() {
            return recBucket;
        }

        public String getRecKeyId() {
            return recKeyId;
        }

        public String getRecKeySecret() {
            return recKeySecret;
        }

        public String getRecServCode() {
            return recServCode;
        }
    }
}
