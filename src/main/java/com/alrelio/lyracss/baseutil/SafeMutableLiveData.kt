package com.alrelio.lyracss.baseutil

import androidx.lifecycle.MutableLiveData

/**
 * MutableLiveData subclass that adds no members of its own; it starts with the given value.
 */
class SafeMutableLiveData<T>(o: T) : MutableLiveData<T>(o)
