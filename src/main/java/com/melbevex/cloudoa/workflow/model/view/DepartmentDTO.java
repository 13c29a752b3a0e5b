/*
 * Adds nothing to BaseView; it is a separate type that carries only the shared field properties.
 */
package com.melbevex.cloudoa.workflow.model.view;

public class DepartmentDTO extends BaseView {
}
