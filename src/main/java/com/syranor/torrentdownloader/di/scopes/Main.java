/*
 * Declares a runtime-retained javax.inject scope annotation named Main.
 */
package com.syranor.torrentdownloader.di.scopes;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface Main {

}
