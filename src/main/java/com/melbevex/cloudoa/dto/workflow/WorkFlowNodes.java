/*
 * Wraps a workflow step together with a list of child nodes of the same type, so steps can form a
 * tree across several rows.
 */
package com.melbevex.cloudoa.dto.workflow;

import java.util.List;

/**
 * 包装多行节点
 */
public class WorkFlowNodes {

    private WorkFlowInstance.StepsBean step;
    /**
     * Self-referencing list; a null or empty list marks a leaf. Nothing here guards against cycles
     * when walking it.
     */
    private List<WorkFlowNodes> nodes;

    public WorkFlowInstance.StepsBean getStep() {
        return step;
    }

    public void setStep(WorkFlowInstance.StepsBean step) {
        this.step = step;
    }

    public List<WorkFlowNodes> getNodes() {
        return nodes;
    }

    public void setNodes(List<WorkFlowNodes> nodes) {
        this.nodes = nodes;
    }
}
