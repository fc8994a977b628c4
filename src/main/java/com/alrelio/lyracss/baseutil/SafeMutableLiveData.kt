package com.alrelio.lyracss.baseutil

import androidx.lifecycle.MutableLiveData

/**
 * MutableLiveData subclass that adds no members of its own.
 */
class SafeMutableLiveData<T>(o: T) : MutableLiveData<T>()
