package com.dortano.haoban.account.mvvm.model

import com.dortano.haoban.base.api.LoginInformation
import io.reactivex.Completable
import io.reactivex.Single

/**
 * After a log in that has already saved its token: the post-login set-up of [model].
 */
fun Completable.loginThen(model: LoginModel): Completable = andThen(Completable.defer { model.loginThen() })

/**
 * After a log in that answers a token: the token is saved, then the post-login set-up runs.
 */
fun Single<String>.loginThen(model: LoginModel): Completable =
    doOnSuccess { LoginInformation.saveToken(it) }.ignoreElement().loginThen(model)
