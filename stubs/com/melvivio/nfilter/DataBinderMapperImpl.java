// Stand-in for com.melvivio.nfilter.DataBinderMapperImpl, the data-binding mapper generated in the nFilter keypad library (not served):
// no layout of the library is bound in this app.
package com.melvivio.nfilter;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
