/*
 * Bean for the version-check answer: a result code, a message and a nested Data. Gson fills these
 * through the no-arg constructors and the fields. Callers read getData() for the version, the
 * update type, the message and the store URL. If the answer has no data object, getData() returns
 * null.
 */
package model;

/** Answer of RetrofitService.getAppVersion: the latest app version and how to update (updateType "1" optional, "3" forced). */
public class VersionResponse {
    private String resultCode;
    private String resultMessage;
    /**
     * Stays null whenever the JSON lacks a data object, so check it before reading the update
     * type.
     */
    private Data data;

    public VersionResponse() {
    }

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultMessage() {
        return resultMessage;
    }

    public void setResultMessage(String resultMessage) {
        this.resultMessage = resultMessage;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // Prints data through Data.toString and leaves out resultMessage.
        return "VersionResponse(resultCode=" + resultCode + ", data=" + data + ")";
    }

    /** The version part: version name, update type, the message to show (empty = the app's own) and the store URL. */
    public static class Data {
        private String version;
        /**
         * Read from the answer but never compared here; it is also missing from Data.toString.
         */
        private String forcedVersion;
        /**
         * Kept as text, so compare it with strings such as "1" or "3", not with numbers.
         */
        private String updateType;
        /**
         * An empty message means the app shows its own text, not this one.
         */
        private String message;
        private String url;

        public Data() {
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getForcedVersion() {
            return forcedVersion;
        }

        public void setForcedVersion(String forcedVersion) {
            this.forcedVersion = forcedVersion;
        }

        public String getUpdateType() {
            return updateType;
        }

        public void setUpdateType(String updateType) {
            this.updateType = updateType;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        @Override
        public String toString() {
            // Leaves out forcedVersion and message, so a log line does not show everything the
            // server sent.
            return "Data(version=" + version + ", updateType=" + updateType + ", url=" + url + ")";
        }
    }
}
