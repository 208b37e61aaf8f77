package com.belrelor.com.belrelor.welfare

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.databinding.ButtonPairCountBinding
import app.welfare.ui.BaseActivity
import com.belrelor.plus.R
import db.CountViewModel

/**
 * The developer menu's network example (MainActivity, NavigationClickListener(1)): the data-bound
 * layout activity_view_model_example shows CountViewModel's count, and its two buttons act on it.
 */
class ViewModelExampleActivity : BaseActivity() {

    lateinit var binding: ButtonPairCountBinding
    lateinit var viewModel: CountViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.activity_view_model_example,
            null,
            false
        )
        setContentView(binding.root)

        viewModel = ViewModelProvider(this).get(CountViewModel::class.java)
        binding.setViewModel(viewModel)
    }
}
