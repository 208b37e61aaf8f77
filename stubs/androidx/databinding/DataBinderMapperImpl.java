// Stand-in for the androidx.databinding.DataBinderMapperImpl the data-binding compiler generates: the app's mapper.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.belrelor.com.belrelor.welfare.DataBinderMapperImpl());
    }
}
