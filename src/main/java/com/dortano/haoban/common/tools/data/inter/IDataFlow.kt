/*
 * Combines the transfer, save-instance and activity-result callbacks into one interface, so one
 * implementer must provide all of them.
 */
package com.dortano.haoban.common.tools.data.inter

interface IDataFlow : ITransferFlow, ISaveInstanceFlow, IActivityResultFlow
