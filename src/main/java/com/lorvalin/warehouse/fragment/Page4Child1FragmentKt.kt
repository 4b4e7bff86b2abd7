package com.lorvalin.warehouse.fragment
