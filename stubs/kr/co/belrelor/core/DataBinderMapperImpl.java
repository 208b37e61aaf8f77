// Stand-in for kr.co.belrelor.core.DataBinderMapperImpl, the data-binding mapper generated in the company's core library (not served):
// no layout of the library is bound in this app.
package kr.co.belrelor.core;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
