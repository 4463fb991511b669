package com.melvilia.task.openapi;

/**
 * The task list query: type, page and page size.
 */
public class TaskListParams {
    public String type;
    public int page;
    public int size;
}
