/*
 * Province entry built from an id and a name, with an optional letter that is set afterwards.
 */
package com.zhy.user.ui.auth.bean.address;

public class ProvinceBean {

    /**
     * The only constructor passes both values through the setters and leaves provinceLetter null
     * until setProvinceLetter is called. There is no no-argument constructor, so every instance
     * needs an id and a name when it is created.
     */
    public ProvinceBean(String provinceId, String provinceName) {
        setProvinceId(provinceId);
        setProvinceName(provinceName);
    }

    private String provinceId;
    private String provinceLetter;
    private String provinceName;

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getProvinceLetter() {
        return provinceLetter;
    }

    public void setProvinceLetter(String provinceLetter) {
        this.provinceLetter = provinceLetter;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

}
