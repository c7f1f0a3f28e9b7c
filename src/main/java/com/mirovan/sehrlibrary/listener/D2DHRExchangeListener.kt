package com.mirovan.sehrlibrary.listener

import eu.interopehrate.md2de.api.D2DHRExchangeListeners

/**
 * Sub-interface of D2DHRExchangeListeners.
 */
interface D2DHRExchangeListener : D2DHRExchangeListeners
