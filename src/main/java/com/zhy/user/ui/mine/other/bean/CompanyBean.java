/*
 * Holds company fields on top of the shared response base. It also holds a nested instance of the
 * same type, and toString prints every field.
 */
package com.zhy.user.ui.mine.other.bean;

import com.zhy.user.framework.base.BaseResponse;

/**
 * 公司信息实体类
 */

public class CompanyBean extends BaseResponse {

    private static final long serialVersionUID = 1L;


    /**
     * A nested bean of the same class; string concatenation prints it through its own toString, or
     * prints "null" when it is absent.
     */
    public CompanyBean companyEntity;
    public String coContent;
    public String coId;
    public String coType;

    @Override
    public String toString() {
        return "CompanyBean{" +
                "companyEntity=" + companyEntity +
                ", coContent='" + coContent + '\'' +
                ", coId='" + coId + '\'' +
                ", coType='" + coType + '\'' +
                '}';
    }

}
