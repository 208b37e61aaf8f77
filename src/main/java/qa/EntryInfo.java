/*
 * Holds nine text fields, all set and read through plain accessors with no checks or conversion. A
 * second group of getters (getUseYn, getInspectionYn, getInspectionStart/End,
 * getCompanyId/Name/NameEn) returns the same fields under other names, with no storage of its own.
 * A setter call therefore shows up in both getters: setClcmSvExecYn("Y") makes getUseYn() return
 * "Y".
 */
package qa;

/** One client company of RetrofitService.getClientList: id, names, type, in-use flag and inspection window. */
public class EntryInfo {
    private String clcmId;
    private String clcmNm;
    private String clcmEnm;
    private String clcmJTpc;
    private String clcmSvExecYn;
    private String clcmSvTempStpYn;
    private String svStpStrtDtm;
    private String svStpEndDtm;
    private String lockNumberYn;

    /**
     * Every field starts null, and each getter returns null until its setter has run.
     */
    public EntryInfo() {
    }

    public String getClcmId() {
        return clcmId;
    }

    public void setClcmId(String clcmId) {
        this.clcmId = clcmId;
    }

    public String getClcmNm() {
        return clcmNm;
    }

    public void setClcmNm(String clcmNm) {
        this.clcmNm = clcmNm;
    }

    public String getClcmEnm() {
        return clcmEnm;
    }

    public void setClcmEnm(String clcmEnm) {
        this.clcmEnm = clcmEnm;
    }

    public String getClcmJTpc() {
        return clcmJTpc;
    }

    public void setClcmJTpc(String clcmJTpc) {
        this.clcmJTpc = clcmJTpc;
    }

    public String getClcmSvExecYn() {
        return clcmSvExecYn;
    }

    public void setClcmSvExecYn(String clcmSvExecYn) {
        this.clcmSvExecYn = clcmSvExecYn;
    }

    public String getClcmSvTempStpYn() {
        return clcmSvTempStpYn;
    }

    public void setClcmSvTempStpYn(String clcmSvTempStpYn) {
        this.clcmSvTempStpYn = clcmSvTempStpYn;
    }

    public String getSvStpStrtDtm() {
        return svStpStrtDtm;
    }

    public void setSvStpStrtDtm(String svStpStrtDtm) {
        this.svStpStrtDtm = svStpStrtDtm;
    }

    public String getSvStpEndDtm() {
        return svStpEndDtm;
    }

    public void setSvStpEndDtm(String svStpEndDtm) {
        this.svStpEndDtm = svStpEndDtm;
    }

    public String getLockNumberYn() {
        return lockNumberYn;
    }

    public void setLockNumberYn(String lockNumberYn) {
        this.lockNumberYn = lockNumberYn;
    }

    /**
     * Reads clcmSvExecYn; nothing else backs it.
     */
    public String getUseYn() {
        return clcmSvExecYn;
    }

    /**
     * Reads clcmSvTempStpYn.
     */
    public String getInspectionYn() {
        return clcmSvTempStpYn;
    }

    /**
     * The window bounds are returned as raw strings, not parsed into dates.
     */
    public String getInspectionStart() {
        return svStpStrtDtm;
    }

    public String getInspectionEnd() {
        return svStpEndDtm;
    }

    /**
     * getCompanyId, getCompanyName and getCompanyNameEn mirror clcmId, clcmNm and clcmEnm.
     * clcmJTpc and lockNumberYn have no alias getter.
     */
    public String getCompanyId() {
        return clcmId;
    }

    public String getCompanyName() {
        return clcmNm;
    }

    public String getCompanyNameEn() {
        return clcmEnm;
    }

    @Override
    public String toString() {
        // Lists all nine fields by their field names; unset fields print as "null".
        return "EntryInfo(" + "clcmId=" + clcmId + ", " + "clcmNm=" + clcmNm + ", " + "clcmEnm=" + clcmEnm + ", " + "clcmJTpc=" + clcmJTpc + ", " + "clcmSvExecYn=" + clcmSvExecYn + ", " + "clcmSvTempStpYn=" + clcmSvTempStpYn + ", " + "svStpStrtDtm=" + svStpStrtDtm + ", " + "svStpEndDtm=" + svStpEndDtm + ", " + "lockNumberYn=" + lockNumberYn + ")";
    }
}
