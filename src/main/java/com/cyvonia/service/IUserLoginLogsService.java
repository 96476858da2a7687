package com.cyvonia.service;

// 登录日志
public interface IUserLoginLogsService {
}
